/*
 * Sorts a sample array in ascending order with a bubble sort and prints each value with a fixed
 * prefix.
 */
package com.jalnezo.medical.common;

public class Test {

    public static void main(String[] args) {
        int[] x = new int[]{6, 2, 3, 4, 5, 1};
        BubbleSort1(x);
    }

    public static void BubbleSort1(int[] arr) {
        // 排序趟数
        for (int i = 0; i < arr.length - 1; i++) {
            // 每一趟比较的元素个数
            for (int j = 0; j < arr.length - 1 - i; j++) {
                // Each pass moves the largest remaining value to the end. For example, after pass
                // 0 of {6,2,3,4,5,1}, the 6 is last.
                if (arr[j] > arr[j + 1]) {
                    int temp = arr[j];
                    arr[j] = arr[j + 1];
                    arr[j + 1] = temp;
                }
            }
        }
        for (int i = 0; i < arr.length; i++) {
            System.out.println("yc1-----" + arr[i]);
        }
    }

}
