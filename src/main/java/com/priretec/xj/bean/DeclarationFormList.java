/*
 * Holds only the DeclarationFormBean items, read through getList.
 */
package com.priretec.xj.bean;

import java.util.List;

/**
 * One page of 报单.
 */
public class DeclarationFormList {

    private List<DeclarationFormBean> list;

    public List<DeclarationFormBean> getList() {
        return list;
    }
}
