package com.tencent.tauth;

/**
 * Stand-in for the unserved QQ share SDK's error object (UiError), under the obfuscated name the
 * app uses (QqShareListener). The app reads nothing from it.
 */
public class d {
}
