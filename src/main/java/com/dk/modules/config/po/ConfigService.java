/*
 * Row model holding a customer-service link keyed by id; both setters trim, so a link with
 * surrounding spaces is stored without them, and null stays null.
 */
package com.dk.modules.config.po;

/**
 * 客服配置表
 */
public class ConfigService {

    private String id;

    /**
     * 客服链接
     */
    private String serviceUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl == null ? null : serviceUrl.trim();
    }
}
