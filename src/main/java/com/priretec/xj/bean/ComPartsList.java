/*
 * Holds the partsList of ComParts entries as one container object.
 */
package com.priretec.xj.bean;

import java.util.ArrayList;

public class ComPartsList {
    public ArrayList<ComParts> partsList;
}
