/*
 * An empty subclass; all behaviour is inherited from BarrageReplyContract.Model.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.contract.BarrageReplyContract;

public class BarrageReplyModel extends BarrageReplyContract.Model {
}
