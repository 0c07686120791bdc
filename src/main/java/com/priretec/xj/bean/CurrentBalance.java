package com.priretec.xj.bean;

/**
 * 设备库存：current stock and the part of it still available.
 */
public class CurrentBalance {

    private String currentCount;
    private String availableCount;

    public String getCurrentCount() {
        return currentCount;
    }

    public String getAvailableCount() {
        return availableCount;
    }
}
