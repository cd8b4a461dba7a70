/*
 * Click listener that routes each tap to AddPartsActivity.onSelectPartClick and passes the clicked
 * view along.
 */
package cn.raltator.lianbao.gongdan.controler.activity;

import android.view.View;

final class SelectPartClickListener implements View.OnClickListener {
  private final AddPartsActivity activity;

  /**
   * The constructor is private, so instances come only from create.
   */
  private SelectPartClickListener( final AddPartsActivity activity ) {
    this.activity = activity;
  }

  /**
   * Returns a fresh instance typed as the plain listener interface, so callers never depend on
   * this class.
   */
  public static View.OnClickListener create( final AddPartsActivity activity ) {
    return new SelectPartClickListener( activity );
  }

  @Override
  public void onClick( final View view ) {
    // Forwards every click to the activity's onSelectPartClick.
    activity.onSelectPartClick( view );
  }
}
