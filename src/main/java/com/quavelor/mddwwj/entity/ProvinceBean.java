/*
 * Province item for the address picker; toString returns the name, so the picker shows just the
 * province name.
 */
package com.quavelor.mddwwj.entity;

/**
 * 地址选择器的省份项, 选择器显示 toString 即省名
 */
public class ProvinceBean {
    String name;

    /**
     * Only name is kept; the id, description and others arguments are accepted and discarded.
     */
    public ProvinceBean(long id, String name, String description, String others) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
