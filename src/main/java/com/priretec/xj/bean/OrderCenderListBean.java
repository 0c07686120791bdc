/*
 * Holds an order-list response as plain mutable objects. The outer bean wraps a list of
 * ListEsComOrderBean entries, and each entry pairs one OrderBean record with an int amounts value
 * and a list of OrderUrlBean entries. No field is validated or given a default beyond Java's own,
 * so a list that was never set reads as null, and int fields such as amounts, fid and cid read as
 * 0. Unlike the other beans in this package, these classes do not implement Parcelable, so they
 * cannot be put into an Intent or Bundle as they stand. Each toString recurses through the nested
 * beans, so printing the outer bean prints every order and URL entry.
 */
package com.priretec.xj.bean;

import java.util.List;

public class OrderCenderListBean {

	/**
	 * May be null or empty. The getter returns this same instance without copying it, so callers
	 * share the list that was set.
	 */
	private List<ListEsComOrderBean> listEsComOrder;

	public List<ListEsComOrderBean> getListEsComOrder() {
		return listEsComOrder;
	}

	public void setListEsComOrder(List<ListEsComOrderBean> listEsComOrder) {
		this.listEsComOrder = listEsComOrder;
	}

	@Override
	public String toString() {
		// Delegates to the list's own toString, so each ListEsComOrderBean appears in list order.
		// A null list prints as listEsComOrder=null.
		return "OrderCenderListBean{" +
				"listEsComOrder=" + listEsComOrder +
				'}';
	}

	/**
	 * Declared static, so instances can be created without an enclosing OrderCenderListBean.
	 */
	public static class ListEsComOrderBean {

		/**
		 * Refers to the sibling nested class OrderCenderListBean.OrderUrlBean. It is not the same
		 * as OrderBean.orderUrl, which is a separate field typed Object.
		 */
		private List<OrderUrlBean> orderUrl;
		/**
		 * Primitive, so an unset value reads as 0 rather than null.
		 */
		private int amounts;
		private OrderBean order;

		@Override
		public String toString() {
			// The list is printed inside single quotes, for example
			// orderUrl='[OrderUrlBean{equrl='a', eqnum='1', eqname='b'}]'. A null list prints as
			// orderUrl='null'.
			return "ListEsComOrderBean{" +
					"orderUrl='" + orderUrl + '\'' +
					", amounts=" + amounts +
					", order=" + order +
					'}';
		}

		public List<OrderUrlBean> getOrderUrl() {
			return orderUrl;
		}

		public void setOrderUrl(List<OrderUrlBean> orderUrl) {
			this.orderUrl = orderUrl;
		}

		public int getAmounts() {
			return amounts;
		}

		public void setAmounts(int amounts) {
			this.amounts = amounts;
		}

		public OrderBean getOrder() {
			return order;
		}

		public void setOrder(OrderBean order) {
			this.order = order;
		}

		/**
		 * Flat record of one order. Because it is nested here, it is a different type from the
		 * unqualified OrderBean that OrderDetailsBean parcels, so values move between the two only
		 * by copying field by field.
		 */
		public static class OrderBean {

			/**
			 * Fields typed Object accept any value, so callers must check and cast what they read
			 * back. toString prints these fields without quotes.
			 */
			private Object taskId;
			/**
			 * fid and cid are primitive ints and default to 0, while the remaining fields default
			 * to null.
			 */
			private int fid;
			private String theme;
			private String customerCode;
			private String customerName;
			private String orderNumber;
			private String paymentMethod;
			private String state;
			/**
			 * Boxed Double, so it can be null. toString still wraps it in quotes, printing
			 * totalAmount='null' when unset or totalAmount='1200.5' for 1200.5.
			 */
			private Double totalAmount;
			private String detailsPayment;
			private String approverCode;
			private String approverName;
			private String classify;
			private String ownerCode;
			private String ownerName;
			private Object returnMoney;
			private Object orderDate;
			private Object consignorCode;
			private Object consignorName;
			private String remarks;
			private Object org;
			private int cid;
			private String approveState;
			private Object areaCode;
			private Object areaName;
			private String createDate;
			private Object distributor;
			private Object distributorCode;
			private Object distributorState;
			private String orderType;
			private Object merchandise;
			private Object contractUrl;
			/**
			 * Shares its name with ListEsComOrderBean.orderUrl but is an independent Object field,
			 * so setting one does not change the other.
			 */
			private Object orderUrl;
			private String attachment;
			private Object freserv1;
			private Object freserv2;
			private Object freserv3;
			private Object freserv4;

			public Object getTaskId() {
				return taskId;
			}

			public void setTaskId(Object taskId) {
				this.taskId = taskId;
			}

			public int getFid() {
				return fid;
			}

			public void setFid(int fid) {
				this.fid = fid;
			}

			public String getTheme() {
				return theme;
			}

			public void setTheme(String theme) {
				this.theme = theme;
			}

			public String getCustomerCode() {
				return customerCode;
			}

			public void setCustomerCode(String customerCode) {
				this.customerCode = customerCode;
			}

			public String getCustomerName() {
				return customerName;
			}

			public void setCustomerName(String customerName) {
				this.customerName = customerName;
			}

			public String getOrderNumber() {
				return orderNumber;
			}

			public void setOrderNumber(String orderNumber) {
				this.orderNumber = orderNumber;
			}

			public String getPaymentMethod() {
				return paymentMethod;
			}

			public void setPaymentMethod(String paymentMethod) {
				this.paymentMethod = paymentMethod;
			}

			public String getState() {
				return state;
			}

			public void setState(String state) {
				this.state = state;
			}

			public Double getTotalAmount() {
				return totalAmount;
			}

			public void setTotalAmount(Double totalAmount) {
				this.totalAmount = totalAmount;
			}

			public String getDetailsPayment() {
				return detailsPayment;
			}

			public void setDetailsPayment(String detailsPayment) {
				this.detailsPayment = detailsPayment;
			}

			public String getApproverCode() {
				return approverCode;
			}

			public void setApproverCode(String approverCode) {
				this.approverCode = approverCode;
			}

			public String getApproverName() {
				return approverName;
			}

			public void setApproverName(String approverName) {
				this.approverName = approverName;
			}

			public String getClassify() {
				return classify;
			}

			public void setClassify(String classify) {
				this.classify = classify;
			}

			public String getOwnerCode() {
				return ownerCode;
			}

			public void setOwnerCode(String ownerCode) {
				this.ownerCode = ownerCode;
			}

			public String getOwnerName() {
				return ownerName;
			}

			public void setOwnerName(String ownerName) {
				this.ownerName = ownerName;
			}

			public Object getReturnMoney() {
				return returnMoney;
			}

			public void setReturnMoney(Object returnMoney) {
				this.returnMoney = returnMoney;
			}

			public Object getOrderDate() {
				return orderDate;
			}

			public void setOrderDate(Object orderDate) {
				this.orderDate = orderDate;
			}

			public Object getConsignorCode() {
				return consignorCode;
			}

			public void setConsignorCode(Object consignorCode) {
				this.consignorCode = consignorCode;
			}

			public Object getConsignorName() {
				return consignorName;
			}

			public void setConsignorName(Object consignorName) {
				this.consignorName = consignorName;
			}

			public String getRemarks() {
				return remarks;
			}

			public void setRemarks(String remarks) {
				this.remarks = remarks;
			}

			public Object getOrg() {
				return org;
			}

			public void setOrg(Object org) {
				this.org = org;
			}

			public int getCid() {
				return cid;
			}

			public void setCid(int cid) {
				this.cid = cid;
			}

			public String getApproveState() {
				return approveState;
			}

			public void setApproveState(String approveState) {
				this.approveState = approveState;
			}

			public Object getAreaCode() {
				return areaCode;
			}

			public void setAreaCode(Object areaCode) {
				this.areaCode = areaCode;
			}

			public Object getAreaName() {
				return areaName;
			}

			public void setAreaName(Object areaName) {
				this.areaName = areaName;
			}

			public String getCreateDate() {
				return createDate;
			}

			public void setCreateDate(String createDate) {
				this.createDate = createDate;
			}

			public Object getDistributor() {
				return distributor;
			}

			public void setDistributor(Object distributor) {
				this.distributor = distributor;
			}

			public Object getDistributorCode() {
				return distributorCode;
			}

			public void setDistributorCode(Object distributorCode) {
				this.distributorCode = distributorCode;
			}

			public Object getDistributorState() {
				return distributorState;
			}

			public void setDistributorState(Object distributorState) {
				this.distributorState = distributorState;
			}

			public String getOrderType() {
				return orderType;
			}

			public void setOrderType(String orderType) {
				this.orderType = orderType;
			}

			public Object getMerchandise() {
				return merchandise;
			}

			public void setMerchandise(Object merchandise) {
				this.merchandise = merchandise;
			}

			public Object getContractUrl() {
				return contractUrl;
			}

			public void setContractUrl(Object contractUrl) {
				this.contractUrl = contractUrl;
			}

			public Object getOrderUrl() {
				return orderUrl;
			}

			public void setOrderUrl(Object orderUrl) {
				this.orderUrl = orderUrl;
			}

			public String getAttachment() {
				return attachment;
			}

			public void setAttachment(String attachment) {
				this.attachment = attachment;
			}

			public Object getFreserv1() {
				return freserv1;
			}

			public void setFreserv1(Object freserv1) {
				this.freserv1 = freserv1;
			}

			public Object getFreserv2() {
				return freserv2;
			}

			public void setFreserv2(Object freserv2) {
				this.freserv2 = freserv2;
			}

			public Object getFreserv3() {
				return freserv3;
			}

			public void setFreserv3(Object freserv3) {
				this.freserv3 = freserv3;
			}

			public Object getFreserv4() {
				return freserv4;
			}

			public void setFreserv4(Object freserv4) {
				this.freserv4 = freserv4;
			}

			@Override
			public String toString() {
				// String fields are quoted and Object or numeric fields are not. A String "5"
				// prints as '5', while an Object holding 5 prints bare. Keep that pattern when
				// adding a field here.
				return "OrderBean{" +
						"taskId=" + taskId +
						", fid=" + fid +
						", theme='" + theme + '\'' +
						", customerCode='" + customerCode + '\'' +
						", customerName='" + customerName + '\'' +
						", orderNumber='" + orderNumber + '\'' +
						", paymentMethod='" + paymentMethod + '\'' +
						", state='" + state + '\'' +
						", totalAmount='" + totalAmount + '\'' +
						", detailsPayment='" + detailsPayment + '\'' +
						", approverCode='" + approverCode + '\'' +
						", approverName='" + approverName + '\'' +
						", classify='" + classify + '\'' +
						", ownerCode='" + ownerCode + '\'' +
						", ownerName='" + ownerName + '\'' +
						", returnMoney=" + returnMoney +
						", orderDate=" + orderDate +
						", consignorCode=" + consignorCode +
						", consignorName=" + consignorName +
						", remarks='" + remarks + '\'' +
						", org=" + org +
						", cid=" + cid +
						", approveState='" + approveState + '\'' +
						", areaCode=" + areaCode +
						", areaName=" + areaName +
						", createDate='" + createDate + '\'' +
						", distributor=" + distributor +
						", distributorCode=" + distributorCode +
						", distributorState=" + distributorState +
						", orderType='" + orderType + '\'' +
						", merchandise=" + merchandise +
						", contractUrl=" + contractUrl +
						", orderUrl=" + orderUrl +
						", attachment='" + attachment + '\'' +
						", freserv1=" + freserv1 +
						", freserv2=" + freserv2 +
						", freserv3=" + freserv3 +
						", freserv4=" + freserv4 +
						'}';
			}
		}
	}

	/**
	 * Sits beside ListEsComOrderBean inside OrderCenderListBean and is the element type of that
	 * class's orderUrl list.
	 */
	public static class OrderUrlBean {
		private String equrl;
		private String eqnum;
		private String eqname;

		public String getEqurl() {
			return equrl;
		}

		public void setEqurl(String equrl) {
			this.equrl = equrl;
		}

		public String getEqnum() {
			return eqnum;
		}

		public void setEqnum(String eqnum) {
			this.eqnum = eqnum;
		}

		public String getEqname() {
			return eqname;
		}

		public void setEqname(String eqname) {
			this.eqname = eqname;
		}

		@Override
		public String toString() {
			// All three fields are quoted, so null values print as 'null'.
			return "OrderUrlBean{" +
					"equrl='" + equrl + '\'' +
					", eqnum='" + eqnum + '\'' +
					", eqname='" + eqname + '\'' +
					'}';
		}
	}
}
