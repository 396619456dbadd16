-- Schema for the tests of SQL statements publishing (issue 8): user SCOTT (password tiger) owns
-- the table EMP with two rows. Load it with oracle.jdbc.Load.
CREATE USER IF NOT EXISTS SCOTT PASSWORD 'tiger';
CREATE SCHEMA IF NOT EXISTS SCOTT AUTHORIZATION SCOTT;
CREATE TABLE SCOTT.EMP (EMPNO NUMBER(4) PRIMARY KEY, ENAME VARCHAR2(10), SAL NUMBER(7,2),
                        HIREDATE DATE, BADGE UUID);
INSERT INTO SCOTT.EMP (EMPNO, ENAME, SAL, HIREDATE) VALUES
  (1, 'SMITH', 800, DATE '1980-12-17'), (2, 'ALLEN', 1600, DATE '1981-02-20');
