package com.priretec.xj.event;

/**
 * 通用事件：an event code plus an optional payload.
 */
public class CommonEvent extends BusEvent {

    /**
     * 刷新报单列表. data may carry the state filter and message the date filter.
     */
    public static final int EVENT_CODE_REFRESH_FORM_LIST = 1;

    private int eventCode;
    private Object data;

    public CommonEvent() {
        super("");
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
