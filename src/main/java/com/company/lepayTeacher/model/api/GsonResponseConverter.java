/*
 * Reads a Retrofit response body fully as a string, logs it, then parses it with Gson into the
 * type given at construction. convert casts its input to ResponseBody, so any other input throws a
 * ClassCastException.
 */
package com.company.lepayTeacher.model.api;

import com.company.lepayTeacher.ui.util.Logger;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * @desc: Gson转换器, 自定义Converter继承Retrofit的Converter, 实现其中的方法,
 */
public class GsonResponseConverter<T> implements Converter {
    private Type type;
    Gson gson;

    public GsonResponseConverter(Type type) {
        gson = new Gson();
        this.type = type;
    }

    @Override
    public Object convert(Object value) throws IOException {
        return parseBody((ResponseBody) value);
    }

    public T parseBody(ResponseBody responseBody) throws IOException {
        String rspBody = responseBody.string();
        Logger.logLong("---->返回之后的数据:" + rspBody);
        return gson.fromJson(rspBody, type);
    }
}
