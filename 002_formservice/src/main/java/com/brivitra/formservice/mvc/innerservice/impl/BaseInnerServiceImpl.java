/*
 * Implements find, add and update by primary key once, for every entity service, by calling a
 * mapper reflectively. Each subclass supplies its mapper and its entity class. On the first call,
 * the mapper's selectByPrimaryKey, insertSelective and updateByPrimaryKeySelective methods are
 * looked up by name and parameter types and cached, and every later call reuses them.
 */
package com.brivitra.formservice.mvc.innerservice.impl;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.formservice.mvc.innerservice.BaseInnerService;

import java.lang.reflect.Method;

import org.springframework.util.ReflectionUtils;

public abstract class BaseInnerServiceImpl<PK, M> implements BaseInnerService<PK, M> {

    /**
     * Guards the one-time method lookup. Because inited is volatile, a thread that sees it true
     * also sees the three Method fields written before it was set.
     */
    private Object lock = new Object();
    private volatile Boolean inited = false;
    private Method selectByPrimaryKeyMethod;
    private Method insertSelectiveMethod;
    private Method updateByPrimaryKeySelectiveMethod;


    @Override
    public M findByPK(PK pk, boolean required) {
        Object mapper = loadMapperObject();
        Object o = ReflectionUtils.invokeMethod(selectByPrimaryKeyMethod, mapper, pk);
        // A missing row returns null, unless required is true, in which case a BaseException with
        // an empty code is thrown.
        if (o == null && required) {
            throw new BaseException("", "数据不存在");
        }
        return (M) o;
    }


    @Override
    public int add(M record) {
        Object mapper = loadMapperObject();
        return (Integer) ReflectionUtils.invokeMethod(insertSelectiveMethod, mapper, record);
    }


    @Override
    public int update(M record) {
        Object mapper = loadMapperObject();
        return (Integer) ReflectionUtils.invokeMethod(updateByPrimaryKeySelectiveMethod, mapper, record);
    }


    /**
     * 获取 mapper，并在首次调用时通过反射解析其增改查方法
     */
    private Object loadMapperObject() {
        Object mapper = getMapper();
        if (mapper == null) {
            throw new BaseException("", "mapper not be null");
        }
        if (!inited) {
            synchronized (lock) {
                if (!inited) {
                    selectByPrimaryKeyMethod = ReflectionUtils.findMethod(mapper.getClass(), "selectByPrimaryKey", getPKClass());
                    insertSelectiveMethod = ReflectionUtils.findMethod(mapper.getClass(), "insertSelective", getModelClass());
                    updateByPrimaryKeySelectiveMethod = ReflectionUtils.findMethod(mapper.getClass(), "updateByPrimaryKeySelective", getModelClass());
                    inited = true;
                }
            }
        }
        return mapper;
    }

    abstract Object getMapper();

    /**
     * Used to look up selectByPrimaryKey, which is searched for with exactly this parameter type,
     * so a subclass whose key is not Long must override it.
     */
    protected Class<PK> getPKClass() {
        return (Class<PK>) Long.class;
    }


    abstract Class<M> getModelClass();
}
