/*
 * Resolves generic type information by reflection: the public method returns the first actual type
 * argument of a class's generic superclass, while a private helper maps a type variable to its
 * argument or turns a generic array of a plain class into that array class.
 */
package com.dallatia.network.retrofit.util;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * 泛型参数化类型变量的工具类
 *
 */
public class ParameterizedTypeUtil
{

    private ParameterizedTypeUtil()
    {
    }

    /**
     * 根据类型变量从types中找到其对应的真实类型 types为声明该类型变量所在类中的泛型参数
     * <p>
     *
     * @param type 参数化类型（可能是类型变量或者参数化类型或者一般类型）
     * @param tvs 声明type的类中的泛型变量列表
     * @param types 声明type的类的泛型参数列表
     * @return 根据types推断的type的真实类型
     */
    private static Type getTrueType(Type type, TypeVariable<?>[] tvs, Type[] types)
    {
        if (type instanceof TypeVariable)
        {
            TypeVariable<?> tv = (TypeVariable<?>) type;
            String name = tv.getName();
            if (types != null)
            {
                // Matching is by name, and the index found in tvs selects the entry in types, so
                // both arrays must share declaration order; with no match the variable itself is
                // returned.
                for (int i = 0; i < tvs.length; i++)
                {
                    if (name.equals(tvs[i].getName()))
                    {
                        type = types[i];
                        break;
                    }
                }
            }
        } else if (type instanceof GenericArrayType)
        {
            GenericArrayType gat = (GenericArrayType) type;
            Type component = gat.getGenericComponentType();
            if (component instanceof Class)
            {
                Class<?> cc = (Class<?>) component;
                // A zero-length array is built only to obtain its runtime class, e.g. String[] for
                // component String.
                type = Array.newInstance(cc, 0).getClass();
            }
        }
        return type;
    }

    /**
     * 获取某一类的父类泛型参数中的第一个泛型参数
     *
     * @param clazz 要检查的类
     * @return 父类的第一个泛型参数，没有时返回 null
     */
    public static Type getParameterizedType(Class<?> clazz)
    {
        Type type = clazz.getGenericSuperclass();
        // A superclass declared without type arguments arrives as a plain Class, so this falls
        // through to null.
        if (type != null && type instanceof ParameterizedType)
        {
            ParameterizedType ptype = (ParameterizedType) type;
            Type[] args = ptype.getActualTypeArguments();
            if (args != null && args.length != 0)
            {
                return args[0];
            }
        }

        return null;
    }
}
