package com.dalrolix.yaqishi.pojo;

/**
 * Public fields only, with no accessors. The int fields read 0 when unset.
 */
public class KeHuListBean {
        public String cust_id ; //  客户组织编号'; DEFAULT NULL
        public String nick_name; //  昵称'; DEFAULT NULL
        public String mobile; //  手机号'; DEFAULT NULL
        public int order_number; //  订单数量'; DEFAULT NULL
        public int cart_number; //  购物车商品总数'; DEFAULT NULL
        public int cust_type; //  客户类型-1专区用户；购物车和勾选商品不统计；0普通用户；1经销商-非公司自定义业务员；2公司直接发展业务员；3公司上级业务员；4公司业务部负责人；5地区;6省级;7平台
        public int partner_level_type; //  普粉0，粗粉1'; DEFAULT NULL
}
