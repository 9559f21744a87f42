/*
 * Stand-in for the obfuscated JSON library's field-name annotation, which the ad SDK's Balance
 * puts on its fields: a names the JSON field.
 */
package com.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
public @interface b {String a();}
