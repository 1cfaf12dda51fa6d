/*
 * Declares how photo items are marked, queried and counted as selected against a maximum count.
 */
package com.hg.photopicker;

public abstract interface PhotoSelector {
  public abstract int getMaxCount();

  public abstract int getSelectedCount();

  public abstract boolean isSelected(AlbumItem.PhotoItem paramPhotoItem);

  public abstract boolean setSelected(AlbumItem.PhotoItem paramPhotoItem, boolean check);
}
