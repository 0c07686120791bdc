/*
 * Groups four lists from one dictionary response. Each item pairs a code with a name and overrides
 * toString to return the name. A picker that renders items through toString therefore shows the
 * name, while the code is read through its getter to send back. No class here has setters or
 * constructors, so the fields are filled by reflection.
 */
package com.priretec.xj.bean;

import java.util.List;

/**
 * 订单字典 (appGetListData): sales types, payment methods, settlement ways and invoice types.
 * Each item shows its name in the bottom picker.
 */
public class OrderTypePayBean {

    private List<OrderTypeBean> orderType;
    private List<PaymentBean> payment;
    private List<DetailsPaymentBean> detailsPayment;
    private List<InvoiceTypeBean> invoiceType;

    public List<OrderTypeBean> getOrderType() {
        return orderType;
    }

    public List<PaymentBean> getPayment() {
        return payment;
    }

    public List<DetailsPaymentBean> getDetailsPayment() {
        return detailsPayment;
    }

    public List<InvoiceTypeBean> getInvoiceType() {
        return invoiceType;
    }

    /**
     * 销售类别
     */
    public static class OrderTypeBean {
        private String orderTypeCode;
        private String orderTypeName;

        public String getOrderTypeCode() {
            return orderTypeCode;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        @Override
        public String toString() {
            // Returns null when the name is unset, and string concatenation or String.valueOf then
            // shows the text "null".
            return orderTypeName;
        }
    }

    /**
     * 付款方式
     */
    public static class PaymentBean {
        private String fvalue;
        private String fname;

        public String getFvalue() {
            return fvalue;
        }

        public String getFname() {
            return fname;
        }

        @Override
        public String toString() {
            // Payment items use fvalue and fname rather than the Code/Name naming of the other
            // three classes. getFvalue returns the value to send.
            return fname;
        }
    }

    /**
     * 结款方式; code "1" means instalments.
     */
    public static class DetailsPaymentBean {
        private String detailsPaymentCode;
        private String detailsPaymentName;

        /**
         * The code is a String, so a check for instalments must use "1".equals(...) rather than
         * ==.
         */
        public String getDetailsPaymentCode() {
            return detailsPaymentCode;
        }

        public String getDetailsPaymentName() {
            return detailsPaymentName;
        }

        @Override
        public String toString() {
            return detailsPaymentName;
        }
    }

    /**
     * 开票类型
     */
    public static class InvoiceTypeBean {
        private String invoiceTypeCode;
        private String invoiceTypeName;

        public String getInvoiceTypeCode() {
            return invoiceTypeCode;
        }

        public String getInvoiceTypeName() {
            return invoiceTypeName;
        }

        @Override
        public String toString() {
            return invoiceTypeName;
        }
    }
}
