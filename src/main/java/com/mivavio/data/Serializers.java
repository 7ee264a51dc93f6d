/*
 * Supplies one lazily built, shared Gson instance that skips transient fields and the
 * serialVersionUID constant.
 */
package com.mivavio.data;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

public class Serializers
{
    private Serializers()
    {
        
    }
    
    private static Gson sGson;
    public static final Gson getGson()
    {
        if (sGson == null)
        {
            // Passing only TRANSIENT replaces Gson's default of skipping both transient and static
            // fields, so static fields would be written; the strategy below excludes the one
            // static field Media declares.
            sGson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT).setExclusionStrategies(new SerializerExclusionStrategy()).create();
        }
        
        return sGson;
    }
    
    static class SerializerExclusionStrategy implements ExclusionStrategy
    {
        @Override
        public boolean shouldSkipClass(Class<?> clazz)
        {
            return false;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes field)
        {
            // Matches only a static final long named serialVersionUID, so any other static field
            // is still serialized.
            return field.hasModifier(Modifier.STATIC) && field.hasModifier(Modifier.FINAL) &&
                   field.getDeclaredType() == long.class &&
                   "serialVersionUID".equals(field.getName());
        }
    }
}
