/*
 * Wraps the list of after-sale service choices for one item, each pairing an id with a name and
 * description, all filled only by deserialization.
 */
package com.lorvolia.jihao.modules.orders.bean;

import java.util.List;

/**
 * data of user&a=aftermarket: the after-sale services offered for one order item.
 */
public class RefundServiceBean {
    private List<ServiceTypeBean> service_type;

    public List<ServiceTypeBean> getService_type() {
        return service_type;
    }

    /**
     * Each field is a plain string; a missing key leaves it null.
     */
    public static class ServiceTypeBean {
        private String service_id;
        private String service_name;
        private String service_desc;

        public String getService_id() {
            return service_id;
        }

        public String getService_name() {
            return service_name;
        }

        public String getService_desc() {
            return service_desc;
        }
    }
}
