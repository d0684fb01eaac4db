package com.jalvelix.healthclub.model;

public class FundPayQueryResponse {
}
