/*
 * An Activity whose only lifecycle work is inflating its layout in onCreate. Its other methods
 * read no activity state and behave like the same-named helpers in FailureProbe, so they can run
 * at any time.
 */
package com.tv.hy.launcher.probe;

import android.app.Activity;
import android.os.Bundle;

import com.tv.hy.launcher.R;

import java.util.Date;

public class FailureProbeActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Android requires the super.onCreate call; it runs before the layout is set as the content
    // view.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.launcher_com_tv_hy_launcher_nnibof5_activity_igujrb1);
  }

  public void throwFirstFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwSecondFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void reportTimeOrderOne() {
    long start = System.currentTimeMillis();

    // The clock is read again for each condition, so the else-if compares start with a newer
    // reading than the first test used.
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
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

  public void loopTenTimes() {
    // Ten iterations, with i running from 0 to 9 and an empty body, so the call changes nothing.
    for(int i = 0; i < 10; i ++) {
    }
  }

  public Date dateFirst() {
    return new Date();
  }

  public Date dateSecond() {
    return new Date();
  }

  public static void printHello(String[] args) {
    System.out.println("Hello");
  }
}
