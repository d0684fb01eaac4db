/*
 * A plain data holder of seventeen nullable fields, each read and written only through its own
 * getter and setter, with no checks or derived values. Lombok adds an empty constructor and one
 * taking every field in declaration order, so callers can fill the object field by field or build
 * it in one positional call. Boxed types let every field, including the numbers and the flag, stay
 * null to mean not set.
 */
package com.jalvelix.healthclub.dao;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/**
 * The all-argument constructor follows the field order below, from code down to level, so moving,
 * adding or removing a field changes its parameter list and shifts every positional call.
 */
@AllArgsConstructor
@NoArgsConstructor
public class RecordEntity {
    private String code;
    private String title;
    private String description;
    private String imageUrl;
    /**
     * createdAt and updatedAt are plain Long values that nothing here converts or compares, so
     * their unit is whatever the caller stores.
     */
    private Long createdAt;
    private Integer status;
    /**
     * count, status, sortOrder and level are boxed Integers and start as null, not zero.
     */
    private Integer count;
    private String remark;
    private String tag;
    private String owner;
    private String location;
    private String phone;
    private String email;
    private Long updatedAt;
    /**
     * enabled is a Boolean rather than a boolean, so it is null until set, and unboxing it in a
     * condition before then throws NullPointerException.
     */
    private Boolean enabled;
    private Integer sortOrder;
    private Integer level;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
