package com.soldania.partner.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * GSON提供给List<T>类型创建的封装类
 */
final class ListTypeToken extends TypeToken<List<Object>> {
}
