package com.net.mashangjian.redirect.resolverB.interface4.agora;

/**
 * Supplies room, peer and order details for the current call.
 */
public interface IUserInfoHandler {
   // 获取房间号
   String getRoomid();

   // 是否拨号用户
   int getIstarget();

   // 获取对方用户id
   String getFromUserId();

   // 获取对方用户名
   String getFromUserName();

   // 获取对方用户头像
   String getFromUserHeadpic();

   // 获取订单id
   String getOrderId();

   //  获取价格
   String getPrice();

   // 获取方向
   int getDirect();

   // 获取拨号类型
   int getCallType();
}
