/*
 * An Activity that inflates its layout in onCreate and otherwise offers stateless helpers: three
 * clock-order checks, two static Hello printers, two current-Date factories and an empty ten-step
 * loop. None of these helpers touch the view, so they do not depend on onCreate having run.
 */
package com.tv.hy.launcher.probe;

import android.app.Activity;
import android.os.Bundle;

import com.tv.hy.launcher.R;

import java.util.Date;

public class TimeProbeActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Android requires the super.onCreate call; it runs before the layout is set as the content
    // view.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.launcher_com_tv_hy_launcher_nnibof5_activity_qvcwvc2);
  }

  public void reportTimeOrderThree() {
    long start = System.currentTimeMillis();

    // The first test and the else-if each read the clock anew, so either reading can differ from
    // start.
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void printHelloOne(String[] args) {
    System.out.println("Hello");
  }

  public void reportTimeOrderTwo() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date dateFirst() {
    return new Date();
  }

  /**
   * Counts i from 0 to 9 and does nothing else.
   */
  public void loopTenTimes() {
    for(int i = 0; i < 10; i ++) {
    }
  }

  public void reportTimeOrderOne() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  public Date dateSecond() {
    return new Date();
  }
}
