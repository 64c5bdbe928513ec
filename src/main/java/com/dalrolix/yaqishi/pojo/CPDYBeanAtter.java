/*
 * Holds a single sub_Count value as a String, with a getter, a setter and a toString that prints
 * the value in quotes.
 */
package com.dalrolix.yaqishi.pojo;

public class CPDYBeanAtter {

    private String sub_Count;

    public String getSub_Count() {
        return sub_Count;
    }

    public void setSub_Count(String sub_Count) {
        this.sub_Count = sub_Count;
    }

    @Override
    public String toString() {
        return "CPDYBeanAtter{" +
                "sub_Count='" + sub_Count + '\'' +
                '}';
    }
}
