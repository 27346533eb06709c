/*
 * Stateless helpers: one clock-order check, four methods that each return a new Date for the
 * current time, and three static methods that print Hello.
 */
package com.tv.hy.launcher.probe;

import java.util.Date;

public class TimeProbe {

  public void reportTimeOrder() {
    long start = System.currentTimeMillis();

    // The else branch runs whenever the first reading is not below start and the second reading
    // differs from it.
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date dateThird() {
    return new Date();
  }

  public Date dateFourth() {
    return new Date();
  }

  public static void printHelloOne(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloThree(String[] args) {
    System.out.println("Hello");
  }

  public Date dateFirst() {
    return new Date();
  }

  public Date dateSecond() {
    return new Date();
  }
}
