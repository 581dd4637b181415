package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

/**
 * A picture handed to ExtraFaces/Add, whose faces the device reports into its batch memory.
 */
public class ExtFaceInfoBean {
    @SerializedName("Name")
    private String name;
    @SerializedName("Image")
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
