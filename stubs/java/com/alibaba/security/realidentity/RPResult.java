// Stand-in for Alibaba RPVerify (not served): the outcome of a face verification.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT
}
