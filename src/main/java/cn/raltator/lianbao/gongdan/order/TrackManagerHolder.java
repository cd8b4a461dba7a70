/*
 * Lazy holder for the one TrackManager that getInstance returns.
 */
package cn.raltator.lianbao.gongdan.order;

/**
 * Holds the one TrackManager shared by every caller of getInstance, created when this class
 * is first loaded.
 */
class TrackManagerHolder {

  static TrackManager instance = new TrackManager();
}
