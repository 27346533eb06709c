/*
 * Stateless helpers: two methods that each throw a RuntimeException, three identical clock-order
 * checks that print to standard output, an empty ten-step loop, and two static methods that print
 * Hello.
 */
package com.tv.hy.launcher.probe;

public class HelloProbe {

  public void throwFirstFailure() {
    // Throwing and catching inside one method turns the checked Exception into an unchecked one,
    // so callers need no try block or throws clause.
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

  public void reportTimeOrderThree() {
    long start = System.currentTimeMillis();

    // Only a backward clock step between the two reads reaches this branch; currentTimeMillis
    // follows the wall clock, which can be set back.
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

  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Runs i from 0 to 9 with nothing in the body.
   */
  public void loopTenTimes() {
    for(int i = 0; i < 10; i ++) {
    }
  }

  public static void printHelloOne(String[] args) {
    System.out.println("Hello");
  }
}
