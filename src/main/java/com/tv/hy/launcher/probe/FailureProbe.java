/*
 * Groups independent helpers with no fields: three methods that each throw, a clock check that
 * prints one of three lines, three methods that return the current time as a Date, and a static
 * printer.
 */
package com.tv.hy.launcher.probe;

import java.util.Date;

public class FailureProbe {

  public void throwFirstFailure() {
    // The checked Exception is wrapped, so the method needs no throws clause; callers receive a
    // RuntimeException whose cause carries the message Failed.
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

  public void throwThirdFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void reportTimeOrder() {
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

  public Date dateSecond() {
    return new Date();
  }

  public Date dateThird() {
    return new Date();
  }

  public static void printHello(String[] args) {
    System.out.println("Hello");
  }
}
