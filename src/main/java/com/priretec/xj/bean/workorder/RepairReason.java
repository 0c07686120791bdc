package com.priretec.xj.bean.workorder;

/**
 * 维修原因 (listEsComRepairReason). No screen reads its fields.
 */
public class RepairReason {
}
