/*
 * Declares an empty package-private class with no members.
 */
package cn.raltator.lianbao.share;

class ShareMarker {
}
