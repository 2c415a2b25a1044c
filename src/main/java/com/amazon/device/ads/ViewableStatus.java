/*
 * Immutable viewability flag whose describe text reads "viewable: true" or "viewable: false";
 * create is a static shortcut for the constructor.
 */
package com.amazon.device.ads;

class ViewableStatus extends Describable {
  private final boolean viewable;

  ViewableStatus(boolean viewable) {
    this.viewable = viewable;
  }

  public static ViewableStatus create(boolean viewable) {
    return new ViewableStatus(viewable);
  }

  @Override
  public String describe() {
    return "viewable: " + (viewable ? "true" : "false");
  }
}
