/*
 * greenDAO column converter that turns a list of integers into a JSON array string with Gson and
 * back again. Null passes through unchanged in both directions.
 */
package com.company.lepayTeacher.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a list of integers in one database column as JSON.
 */
public class ListConverter implements PropertyConverter<List<Integer>, String> {

    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeToken keeps the generic element type at run time, so Gson builds
        // Integer elements.
        return new Gson().fromJson(databaseValue, new TypeToken<List<Integer>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }
}
