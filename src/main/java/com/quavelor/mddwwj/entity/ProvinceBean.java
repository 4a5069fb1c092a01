package com.quavelor.mddwwj.entity;

/**
 * 地址选择器的省份项, 选择器显示 toString 即省名
 */
public class ProvinceBean {
    long id;
    String name;
    String description;
    String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
