/*
 * Plugs into Retrofit as a converter factory that turns every response body into the requested
 * type through GsonResponseConverter.
 */
package com.company.lepayTeacher.model.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * @desc: 以Gson解析返回数据的Converter工厂, 返回数据交给 {@link GsonResponseConverter}
 */
public class GsonConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Annotations and the Retrofit instance are ignored; request body conversion is not
        // overridden, so the base factory's default applies.
        return new GsonResponseConverter<>(type);
    }
}
