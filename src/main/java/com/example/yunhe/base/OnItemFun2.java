package com.example.yunhe.base;

/**返回值为void的回调接口
 * @param <T> 第一个参数类型
 * @param <U> 第二个参数类型
 */
public interface OnItemFun2<T,U> {

    /**回调方法
     * @param t  第一个参数
     * @param u  第二个参数
     */
    void click(T t, U u);

}
