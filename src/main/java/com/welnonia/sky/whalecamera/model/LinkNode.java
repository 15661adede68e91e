package com.welnonia.sky.whalecamera.model;

public abstract class LinkNode<T> {

    public abstract LinkNode generateLinkNode();

    public abstract void deleteChildNode(LinkNode<T> node);

    public abstract void deleteParentNode(LinkNode<T> node);
}
