/*
 * Holds one string key and a value of any type as a mutable pair; two of its setters return the
 * pair so calls can be chained.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

public class ModelFieldEntity<T> {
    private String key;
    private T value;

    public ModelFieldEntity() {
    }

    public ModelFieldEntity(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Writes the same key field as setKey, but returns this pair so a call such as setValue can
     * follow.
     */
    public ModelFieldEntity setKeyByID(String id) {
        this.key = id;
        return this;
    }

    /**
     * Returns the raw type, so a chained call loses the value's type parameter.
     */
    public ModelFieldEntity setValue(T value) {
        this.value = value;
        return this;
    }
}
