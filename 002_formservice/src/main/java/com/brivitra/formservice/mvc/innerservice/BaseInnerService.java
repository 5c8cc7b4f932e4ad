package com.brivitra.formservice.mvc.innerservice;

/**
 * @param <PK>    主键类型，如果使用 long 型，则传入 Long; 若使用 String 型，则使用 String; 因数据库ID使用bigint,所以ID类型为Long;
 * @param <Model> 数据库表映射的实体
 */
public interface BaseInnerService<PK, Model> {

    /**
     * 根据主键查找
     *
     * @param pk       主键
     * @param required 是否必须等于 true时如果未找到数据会抛出异常
     */
    Model findByPK(PK pk, boolean required);

    /**
     * 添加
     */
    int add(Model record);

    /**
     * 更新
     */
    int update(Model record);
}
