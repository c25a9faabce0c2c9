/*
 * Plain data holder for one refund order: an OrderReturnBean with the return record and a list of
 * ActionListBean steps that form its history. Every member is a private field with a public getter
 * and setter and no other logic, so nothing is validated or converted. All values are Strings
 * except is_cancel and the nested handel, which leaves any parsing of ids, times, amounts or
 * statuses to the caller. RefundOrderAdapter binds the action steps to rows.
 */
package com.lorvolia.jihao.modules.orders.bean;

import java.util.List;

/**
 * Both fields start as null, so getAction_list() returns null, not an empty list, until
 * setAction_list is called.
 */
public class RefundOrderBean {

    private OrderReturnBean order_return;
    private List<ActionListBean> action_list;

    public OrderReturnBean getOrder_return() {
        return order_return;
    }

    public void setOrder_return(OrderReturnBean order_return) {
        this.order_return = order_return;
    }

    public List<ActionListBean> getAction_list() {
        return action_list;
    }

    public void setAction_list(List<ActionListBean> action_list) {
        this.action_list = action_list;
    }

    /**
     * Return record of the order. Its ids are Strings, so comparing "10" with "9" as text puts
     * "10" first unless a caller parses the values.
     */
    public static class OrderReturnBean {

        private String ret_id;
        private String rec_id;
        private String add_time;
        private String service_sn;
        /**
         * This record keeps return_status but has no refund_status; refund status appears only on
         * the action steps.
         */
        private String return_status;
        private String is_check;
        private String service_id;
        /**
         * The only boolean field. Its getter is named isIs_cancel because the JavaBeans convention
         * puts "is" in front of the field name.
         */
        private boolean is_cancel;
        /**
         * Kept as a String like the other values, so any amount it holds is never parsed or
         * checked here.
         */
        private String should_return;
        /**
         * Holds another record of the same type, so records can nest. It may be null, and a chain
         * of nested records ends at the first null.
         */
        private OrderReturnBean  handel;

        public String getRet_id() {
            return ret_id;
        }

        public void setRet_id(String ret_id) {
            this.ret_id = ret_id;
        }

        public String getRec_id() {
            return rec_id;
        }

        public void setRec_id(String rec_id) {
            this.rec_id = rec_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getService_sn() {
            return service_sn;
        }

        public void setService_sn(String service_sn) {
            this.service_sn = service_sn;
        }

        public String getReturn_status() {
            return return_status;
        }

        public void setReturn_status(String return_status) {
            this.return_status = return_status;
        }

        public String getShould_return() {
            return should_return;
        }

        public void setShould_return(String should_return) {
            this.should_return = should_return;
        }

        public String getIs_check() {
            return is_check;
        }

        public void setIs_check(String is_check) {
            this.is_check = is_check;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public boolean isIs_cancel() {
            return is_cancel;
        }

        public void setIs_cancel(boolean is_cancel) {
            this.is_cancel = is_cancel;
        }

        public OrderReturnBean getHandel() {
            return handel;
        }

        public void setHandel(OrderReturnBean handel) {
            this.handel = handel;
        }
    }

    /**
     * One step in the refund history. RefundOrderAdapter reads action_info, refund_status,
     * return_status and action_time. The other fields, including a separate log_time, are carried
     * but not read by the adapters shown.
     */
    public static class ActionListBean {

        private String action_id;
        private String ret_id;
        private String action_user;
        private String return_status;
        /**
         * Kept apart from return_status, and the adapter shows each in its own text view.
         */
        private String refund_status;
        private String is_check;
        private String action_place;
        private String action_note;
        private String action_info;
        private String log_time;
        private String return_desc;
        private String action_time;

        public String getAction_id() {
            return action_id;
        }

        public void setAction_id(String action_id) {
            this.action_id = action_id;
        }

        public String getRet_id() {
            return ret_id;
        }

        public void setRet_id(String ret_id) {
            this.ret_id = ret_id;
        }

        public String getAction_user() {
            return action_user;
        }

        public void setAction_user(String action_user) {
            this.action_user = action_user;
        }

        public String getReturn_status() {
            return return_status;
        }

        public void setReturn_status(String return_status) {
            this.return_status = return_status;
        }

        public String getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(String refund_status) {
            this.refund_status = refund_status;
        }

        public String getIs_check() {
            return is_check;
        }

        public void setIs_check(String is_check) {
            this.is_check = is_check;
        }

        public String getAction_place() {
            return action_place;
        }

        public void setAction_place(String action_place) {
            this.action_place = action_place;
        }

        public String getAction_note() {
            return action_note;
        }

        public void setAction_note(String action_note) {
            this.action_note = action_note;
        }

        public String getAction_info() {
            return action_info;
        }

        public void setAction_info(String action_info) {
            this.action_info = action_info;
        }

        public String getLog_time() {
            return log_time;
        }

        public void setLog_time(String log_time) {
            this.log_time = log_time;
        }

        public String getReturn_desc() {
            return return_desc;
        }

        public void setReturn_desc(String return_desc) {
            this.return_desc = return_desc;
        }

        public String getAction_time() {
            return action_time;
        }

        public void setAction_time(String action_time) {
            this.action_time = action_time;
        }
    }
}
