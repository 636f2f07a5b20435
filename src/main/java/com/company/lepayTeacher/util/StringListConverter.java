/*
 * greenDAO converter that stores a list of strings as a Gson JSON array and reads it back. Null
 * stays null in both directions.
 */
package com.company.lepayTeacher.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a list of strings in one database column as JSON.
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The TypeToken carries List<String> so that Gson knows the element type despite erasure.
        return new Gson().fromJson(databaseValue, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }
}
