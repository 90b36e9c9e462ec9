/*
 * Value holder for three title strings and an image id; Lombok @Data generates the getters,
 * setters, equals, hashCode and toString.
 */
package com.oblerel.andro.monitor.recyclerview;

import lombok.Data;

@Data
public class RecyclerData {
    private String title1;
    private String title2;
    private String title3;
    private int imageId;
    public RecyclerData(String title1, String title2, String title3, int imageId) {
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.imageId = imageId;
    }
}
