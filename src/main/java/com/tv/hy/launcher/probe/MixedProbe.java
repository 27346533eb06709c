/*
 * Stateless helpers: two static Hello printers, one clock-order check, a current-Date factory and
 * four identical empty ten-step loops.
 */
package com.tv.hy.launcher.probe;

import java.util.Date;

public class MixedProbe {

  public static void printHelloOne(String[] args) {
    System.out.println("Hello");
  }

  public void reportTimeOrder() {
    long start = System.currentTimeMillis();

    // Exactly one of three lines prints. The middle line needs the reading taken in the else-if to
    // fall in the same millisecond as start.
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

  public Date dateFirst() {
    return new Date();
  }

  public void loopTenTimesFour() {
    for(int i = 0; i < 10; i ++) {
    }
  }

  public void loopTenTimesThree() {
    for(int i = 0; i < 10; i ++) {
    }
  }

  public void loopTenTimesTwo() {
    for(int i = 0; i < 10; i ++) {
    }
  }

  public void loopTenTimesOne() {
    for(int i = 0; i < 10; i ++) {
    }
  }
}
