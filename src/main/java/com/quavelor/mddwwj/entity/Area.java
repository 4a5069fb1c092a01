/*
 * Region tree with the same shape as the JSON described in the class comment: each province holds
 * its cities and each city holds its counties. There are no setters, so every level is filled by
 * deserialization, and a list the data omits stays null.
 */
package com.quavelor.mddwwj.entity;

import java.util.ArrayList;

/**
 * assets/area.json 的省市县数据: {root:[{province, cities:[{city, counties:[{county}]}]}]}
 */
public class Area {
    ArrayList<RootBean> root;

    public ArrayList<RootBean> getRoot() {
        return root;
    }

    public static class RootBean {
        String province;
        ArrayList<CitiesBean> cities;

        public String getProvince() {
            return province;
        }

        public ArrayList<CitiesBean> getCities() {
            return cities;
        }

        /**
         * Nested static classes, so a city is written as Area.RootBean.CitiesBean and a county as
         * Area.RootBean.CitiesBean.CountiesBean.
         */
        public static class CitiesBean {
            String city;
            ArrayList<CountiesBean> counties;

            public String getCity() {
                return city;
            }

            public ArrayList<CountiesBean> getCounties() {
                return counties;
            }

            public static class CountiesBean {
                String county;

                public String getCounty() {
                    return county;
                }
            }
        }
    }
}
