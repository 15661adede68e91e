package com.welnonia.sky.whalecamera.model;

/**
 * One node of a doubly linked chain (e.g. the steps of an edit history): data, the node before
 * (parent) and the node after (child).
 */
public abstract class LinkNode<T> {

    public T data;
    public LinkNode<T> parent;
    public LinkNode<T> child;

    public abstract LinkNode generateLinkNode();

    public abstract void deleteChildNode(LinkNode<T> node);

    public abstract void deleteParentNode(LinkNode<T> node);
}
