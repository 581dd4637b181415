/*
 * Builds a Gson that skips a field on serialization only when it carries @Expose with serialize
 * set to false, and that leaves HTML characters unescaped.
 */
package com.dallatia.network.dallatia.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

public class GsonUtil {

    public static Gson getGson(){
        GsonBuilder builder = new GsonBuilder();
        builder.addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                Expose ann = f.getAnnotation(Expose.class);
                return ann != null && !ann.serialize();            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        });
        // Without disableHtmlEscaping, characters such as < or & would be written as unicode
        // escapes in request bodies.
        return builder.disableHtmlEscaping().create();
    }
}
