package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

/**
 * One face of the device's face library, as the Faces, AddedFaces, CompareFaces and ExtraFaces
 * requests send it and their replies return it. Boxed fields: unset ones are left out of the JSON.
 * FaceInfo : [{"FaceId":1639038976,"NewFaceGroup":7}] names a face to modify by its id.
 */
public class FaceInfoBean {
    @SerializedName("FaceId")
    private Long faceId;
    @SerializedName("Name")
    private String name;
    @SerializedName("GrpId")
    private Long grpId;//所属分组
    @SerializedName("NewFaceGroup")
    private Long newFaceGroup;//修改后的分组
    @SerializedName("Image")
    private String image;
    @SerializedName("Feature")
    private String feature;
    @SerializedName("MD5")
    private String md5;
    @SerializedName("Similarity")
    private Integer similarity;//比对相似度

    public Long getFaceId() {
        return faceId;
    }

    public void setFaceId(Long faceId) {
        this.faceId = faceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getGrpId() {
        return grpId;
    }

    public void setGrpId(Long grpId) {
        this.grpId = grpId;
    }

    public Long getNewFaceGroup() {
        return newFaceGroup;
    }

    public void setNewFaceGroup(Long newFaceGroup) {
        this.newFaceGroup = newFaceGroup;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public Integer getSimilarity() {
        return similarity;
    }

    public void setSimilarity(Integer similarity) {
        this.similarity = similarity;
    }
}
