/*
 * Stateless helpers: two empty ten-step loops, one method that always throws, three clock-order
 * checks that each print one line, a static Hello printer and a method that returns the current
 * Date.
 */
package com.tv.hy.launcher.probe;

import java.util.Date;

public class LoopProbe {

  /**
   * The body is empty, so after ten passes the method returns with no side effect.
   */
  public void loopTenTimesOne() {
    for(int i = 0; i < 10; i ++) {
    }
  }

  public void loopTenTimesTwo() {
    for(int i = 0; i < 10; i ++) {
    }
  }

  public void throwFirstFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void reportTimeOrderTwo() {
    long start = System.currentTimeMillis();

    // Each branch test takes a fresh clock reading, so which message prints depends on when each
    // read happens, not on one saved value.
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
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

  public void reportTimeOrderThree() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void printHello(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Each call allocates a new Date for the moment of the call, so two results are separate
   * objects.
   */
  public Date dateFirst() {
    return new Date();
  }
}
