/*
 * When run, moves the home fragment's practise indicator to the stored index, passing true to
 * setCurrent.
 */
package com.jalvelix.healthclub.fragments;

class HomePractiseIndicatorRunnable implements Runnable {
  final HomeFragment target;
  final int index;

  HomePractiseIndicatorRunnable(HomeFragment target, int index) {
    this.target = target;
    this.index = index;
  }

  @Override public void run() {
    target.mPractiseIndicator.setCurrent(index, true);
  }
}
