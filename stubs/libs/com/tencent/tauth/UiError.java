package com.tencent.tauth;

/**
 * Stand-in for the unserved QQ share SDK's error object, as the app uses it (QqShareListener). The
 * app reads nothing from it.
 */
public class UiError {
}
